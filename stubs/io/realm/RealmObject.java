/*
 * Stand-in for io.realm.RealmObject (Realm cannot run here): the base class of the beans that are
 * stored in the Realm replacement.
 */
package io.realm;

public abstract class RealmObject {
}
