/*
 * Defines the get/set contract for a status record that holds a result count, a status code, a
 * message and a timestamp.
 */
package app.api.status;

public interface ApiStatus {

    long getResult_count();

    int getStatuscode();

    String getStatusmessage();

    long getTimestamp();

    void setResult_count(long resultCount);

    void setStatuscode(int statuscode);

    void setStatusmessage(String statusmessage);

    void setTimestamp(long timestamp);
}
