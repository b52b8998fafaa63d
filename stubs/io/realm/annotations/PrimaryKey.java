/*
 * Stand-in for Realm's @PrimaryKey (Realm cannot run here): marks the field by which
 * copyToRealmOrUpdate replaces a row.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
