package request;

import java.util.Set;

public interface RequestManagerSource {
    Set<com.bumptech.glide.g_2> getRequestManagers();

}
