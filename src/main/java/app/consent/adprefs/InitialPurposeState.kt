/*
 * PurposeState subtype whose shared DEFAULT instance holds state 0.
 */
package app.consent.adprefs

import preferences.PurposeState

class InitialPurposeState(state: Int): PurposeState(state){
	  
	  companion object{
	    val DEFAULT = InitialPurposeState(0)
	  }
	}
