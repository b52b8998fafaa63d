/*
 * Stand-in for io.realm.DynamicRealm (Realm cannot run here): the Realm replacement keeps no
 * schema, so the one called member answers nothing.
 */
package io.realm;

public class DynamicRealm {
    public void getSchema() {
    }
}
