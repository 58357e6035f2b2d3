// Stand-in for the Tuya SDK's GroupRequest (not served by any registry).
package com.tuya.smart.common;

public class GroupRequest {
    private final GroupCommand command;

    public GroupRequest(GroupCommand command) {
        this.command = command;
    }
}
