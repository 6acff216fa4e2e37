/*
 * PurposeState subtype over an Int, exposing one shared DEFAULT instance.
 */
package app.consent.adprefs

import preferences.PurposeState

class DefaultPurposeState(state: Int): PurposeState(state){
	  
	  companion object{
	    val DEFAULT = DefaultPurposeState(7)
	  }
	}
