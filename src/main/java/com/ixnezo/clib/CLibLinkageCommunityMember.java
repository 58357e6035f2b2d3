/*
 * An empty class with no fields or methods of its own.
 */
package com.ixnezo.clib;

public class CLibLinkageCommunityMember {
}
