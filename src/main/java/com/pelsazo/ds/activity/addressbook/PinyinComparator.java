/*
 * Orders contacts by sort letter: "@" comes before all others, "#" after all others, and letters
 * sort alphabetically.
 */
package com.pelsazo.ds.activity.addressbook;

import java.util.Comparator;

public class PinyinComparator implements Comparator<ContactModel> {

	@Override
	public int compare(ContactModel o1, ContactModel o2) {

		// Two "@" or two "#" letters compare equal before the one-sided checks below can rank
		// them.
		if (("@".equals(o1.getSortLetters()) || "#".equals(o1.getSortLetters()))
				&& o1.getSortLetters().equals(o2.getSortLetters())) {
			return 0;
		} else if ("@".equals(o1.getSortLetters())
				|| "#".equals(o2.getSortLetters())) {

			return -1;
		} else if ("#".equals(o1.getSortLetters())
				|| "@".equals(o2.getSortLetters())) {
			return 1;
		} else {
			return o1.getSortLetters().compareTo(o2.getSortLetters());
		}
	}
}
