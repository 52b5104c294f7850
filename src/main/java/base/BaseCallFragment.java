package base;

import androidx.fragment.app.Fragment;

/**
 * Common parent of the ringing and in-call fragments shown by M_CallActivity.
 */
public class BaseCallFragment extends Fragment {
}
