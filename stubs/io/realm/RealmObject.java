// Stand-in for Realm (not served by any registry): base class of the objects the in-memory Realm stores.
package io.realm;

public abstract class RealmObject {
}
