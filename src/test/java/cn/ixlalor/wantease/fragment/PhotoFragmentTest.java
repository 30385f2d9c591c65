package cn.ixlalor.wantease.fragment;

import static cn.ixlalor.wantease.fragment.ArtCircleFragmentTest.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoFragmentTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    @Test
    public void brandStoresShow() throws Exception {
        PhotoFragment photo = host(new PhotoFragment_());
        assertTrue(Screens.waitFor(() -> photo.brandAdapter != null, 5000));
        ListView list = photo.brandListView.getRefreshableView();
        TextView name = (TextView) photo.brandAdapter.getView(0, null, list).findViewById(R.id.tv_store_name);
        assertEquals("木与光", name.getText().toString());
    }
}
