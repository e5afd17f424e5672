/*
 * Receives the JSON string that a web page commits through its bridge.
 */
package jscallback;

public interface JsCommitCallback {
    void onCommit(String json);
}
