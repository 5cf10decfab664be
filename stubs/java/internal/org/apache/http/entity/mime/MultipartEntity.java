// Stand-in for the app's repackaged copy of httpmime's MultipartEntity: the served httpmime class.
package internal.org.apache.http.entity.mime;

@SuppressWarnings("deprecation")
public class MultipartEntity extends org.apache.http.entity.mime.MultipartEntity {
}
