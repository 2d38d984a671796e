/*
 * Supplies the three image downloader objects that binding classes fetch from their component when
 * they load teaser and list item images.
 */
package android.databinding;

import com.meltarix.android.pcl.ui.PCLBigTeaserImageDownloader;
import com.meltarix.android.pcl.ui.PCLListItemImageDownloader;
import com.meltarix.android.pcl.ui.PCLSmallTeaserImageDownloader;

/**
 * Used for the DataBinding library
 */
public interface DataBindingComponent {

    public PCLBigTeaserImageDownloader getPCLBigTeaserImageDownloader();

    public PCLSmallTeaserImageDownloader getPCLSmallTeaserImageDownloader();

    public PCLListItemImageDownloader getPCLListItemImageDownloader();
}
