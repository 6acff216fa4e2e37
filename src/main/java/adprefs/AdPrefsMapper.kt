package adprefs

/**
 * What turns the vendor list into the ad preferences' rows, as androidx.room.j's kind 7 hands it to
 * the view model; PurposesViewModel.generateListData does that work, so it holds nothing.
 */
class AdPrefsMapper
