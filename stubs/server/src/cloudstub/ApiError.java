// Stand-in for the app's cloud server, which can't be had: a failed request, answered in the envelope with its status and message.
package cloudstub;

/** A failure answered in the envelope: status other than "200" and a message for the user. */
final class ApiError extends Exception {
    private static final long serialVersionUID = 1L;
    final String status;
    ApiError(String message) { this("400", message); }
    ApiError(String status, String message) { super(message); this.status = status; }
}
