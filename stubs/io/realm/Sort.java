// Stand-in for Realm (not served by any registry): sort order of query results.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
