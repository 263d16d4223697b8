/*
 * Supplies the set of Glide RequestManager instances that a caller can iterate over.
 */
package request;

import java.util.Set;

public interface RequestManagerSource {
    Set<com.bumptech.glide.RequestManager> getRequestManagers();

}
