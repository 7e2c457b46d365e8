/*
 * Robolectric tests for the generated binding of the license layout. Inflating gives a root that
 * is the direct parent of the fragment holder. The three-argument inflate adds that root to the
 * given parent only when the flag is true. bind on a view without the holder throws a
 * NullPointerException naming the missing id.
 */
package io.nekohasekai.sagernet.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutLicenseBindingTest {
    /**
     * JUnit 4 builds a new test instance for each test method, so each test gets its own inflater
     * from Robolectric's application context.
     */
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void inflateGivesRootAndFragmentHolder() {
        LayoutLicenseBinding binding = LayoutLicenseBinding.inflate(inflater);

        assertSame(binding.getRoot(), binding.fragmentHolder.getParent());
    }

    @Test
    public void inflateAttachesRootOnlyWhenAsked() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        // With the flag false the parent stays empty, so the root from the attaching inflate on
        // the next lines must be its child at index 0.
        LayoutLicenseBinding.inflate(inflater, parent, false);
        assertEquals(0, parent.getChildCount());
        LayoutLicenseBinding binding = LayoutLicenseBinding.inflate(inflater, parent, true);
        assertSame(binding.getRoot(), parent.getChildAt(0));
    }

    @Test
    public void bindWithoutFragmentHolderNamesIt() {
        LinearLayout empty = new LinearLayout(RuntimeEnvironment.getApplication());

        NullPointerException e = assertThrows(NullPointerException.class,
                () -> LayoutLicenseBinding.bind(empty));
        // The message carries the full resource name (package, id type and entry), not the numeric
        // id.
        assertEquals("Missing required view with ID: io.nekohasekai.sagernet:id/fragment_holder",
                e.getMessage());
    }
}
