package purpose

import androidx.fragment.app.Fragment

/** A purpose's screen, opened with its PurposeData under KEY_PURPOSE_DATA (androidx.room.k_2's kind 7); nothing opens it yet. */
class PurposeFragment : Fragment()
