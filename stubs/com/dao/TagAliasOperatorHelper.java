// Stand-in for the JPush tag/alias helper (not served by any registry): push service stand-in; it records each alias action it is handed and does nothing else.
package com.dao;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class TagAliasOperatorHelper {
    public static int sequence = 1;
    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();
    private final Map<Integer, TagAliasBean> actions = new LinkedHashMap<>();

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;

        @Override
        public String toString() {
            return "TagAliasBean{action=" + action + ", alias=" + alias + ", isAliasAction=" + isAliasAction + "}";
        }
    }

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    /** Records the action under its sequence number. */
    public synchronized void handleAction(Context context, int sequence, TagAliasBean bean) {
        actions.put(sequence, bean);
    }

    /** The actions handed in so far, by sequence number. */
    public synchronized Map<Integer, TagAliasBean> getActions() {
        return new LinkedHashMap<>(actions);
    }
}
