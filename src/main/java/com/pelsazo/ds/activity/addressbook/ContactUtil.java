/*
 * Reads all rows of the contacts data table, ordered by raw contact id, and folds the rows of each
 * raw contact into one ContactModel. Each row's mimetype decides which field it fills: username,
 * phone or tel, email, company, or address. A new model starts whenever the id changes. The cursor
 * is closed after the loop, and the list comes back in raw-contact order.
 */
package com.pelsazo.ds.activity.addressbook;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ContactUtil {

	public ContactUtil(Context cx)
	{}

	public static List<ContactModel> getContactInfo(Context cx)
			throws JSONException {
		List<ContactModel> aa = new ArrayList<ContactModel>();
		ContentResolver resolver = cx.getContentResolver();
		// Sorting by raw contact id keeps each raw contact's rows next to each other, which the
		// id-change check below relies on; rows with ids 5, 5, 7 yield two models.
		Cursor cursor = resolver.query(
				ContactsContract.Data.CONTENT_URI, null, null, null,
				ContactsContract.Contacts.Photo.RAW_CONTACT_ID);
		// Starting at -1 makes the first row begin a model, provided no row carries id -1.
		int contactId = -1;
		ContactModel u1 = null;
		while (cursor.moveToNext()) {
			int tempId = cursor.getInt(cursor
					.getColumnIndex(  "raw_contact_id"));
			if (contactId != tempId) {
				u1 = new ContactModel();
				aa.add(u1);
				contactId = tempId;
			}
			// A later row of the same mimetype overwrites the earlier value, so a contact with two
			// email rows keeps the second.
			String minetype = cursor.getString(cursor
					.getColumnIndex( "mimetype"));

			if( "vnd.android.cursor.item/name".equals(minetype))
			{

				  String displayName = cursor.getString(cursor
							.getColumnIndex( "data1"));
					String firstName = cursor.getString(cursor
							.getColumnIndex( "data3"));
					String midName = cursor.getString(cursor
							.getColumnIndex( "data5"));
					String lastName = cursor.getString(cursor
							.getColumnIndex( "data2"));
					// Of the name columns read above, only data1 is stored, as the username.
					u1.setUsername(displayName);


			}

			if ( "vnd.android.cursor.item/phone_v2".equals(minetype)) {
				int type = cursor
						.getInt(cursor.getColumnIndex("data2"));
                  // A data2 type of 2 fills phone and a type of 3 fills tel; rows of any other
                  // type leave both untouched.
                  if( type == 2  )
                  {

						u1.setPhone(cursor.getString(cursor
								.getColumnIndex(  "data1")));
                  }
                if(  type == 3)
				{

					u1.setTel(  cursor.getString(cursor
								.getColumnIndex("data1")));
				}
			}

			if ("vnd.android.cursor.item/email_v2".equals(minetype)) {

				u1.setEmail(cursor.getString(cursor
						.getColumnIndex("data1")));

			}

			// If the company lookup throws, the error is printed and the remaining checks for this
			// row and the loop still run.
			try{
				// Only organization rows whose data2 type is 0 set the company name.
				if ("vnd.android.cursor.item/organization".equals(minetype) && cursor.getInt(cursor.getColumnIndex("data2"))==0)//取出公司
				{
					u1.setCu_name(cursor.getString(cursor
							.getColumnIndex("data1")));
				}

			}catch (Exception e){
				e.printStackTrace();
			}


			if ("vnd.android.cursor.item/postal-address_v2".equals(minetype)) {
				int type = cursor
						.getInt(cursor.getColumnIndex("data2"));
				// Only postal rows of type 2 are kept, and the stored address is the data4 column.
				if( type == 2)
				{
					u1.setAddress( cursor.getString(cursor
							.getColumnIndex("data4")));

				}

			}

		}
		cursor.close();
		return aa;

	}
}
