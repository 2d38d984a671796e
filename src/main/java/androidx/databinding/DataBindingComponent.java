package androidx.databinding;

import com.meltarix.android.pcl.ui.PCLBigTeaserImageDownloader;
import com.meltarix.android.pcl.ui.PCLListItemImageDownloader;
import com.meltarix.android.pcl.ui.PCLSmallTeaserImageDownloader;

/**
 * Used for the DataBinding library: the binding component the PCL bindings take (data-binding
 * output, written by hand for the androidx runtime)
 */
public interface DataBindingComponent {

    /**
     * Each getter supplies the image loader one binding needs. A binding refuses to build when its
     * loader's component is missing.
     */
    public PCLBigTeaserImageDownloader getPCLBigTeaserImageDownloader();

    public PCLSmallTeaserImageDownloader getPCLSmallTeaserImageDownloader();

    public PCLListItemImageDownloader getPCLListItemImageDownloader();
}
