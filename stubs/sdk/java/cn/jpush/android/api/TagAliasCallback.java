/* Stand-in for the JPush client SDK, which can't be had here: told the result of setting an alias and tags. */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
