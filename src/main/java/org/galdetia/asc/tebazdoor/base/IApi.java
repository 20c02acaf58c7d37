/*
 * Receives an API response or error, tagged with an int apiType.
 */
package org.galdetia.asc.tebazdoor.base;

public interface IApi {
    void onError(int apiType);

    void onError(int apiType, String s);

    void onError(int apiType, String s, int action);

    void onResponse(int apiType, String response);
}
