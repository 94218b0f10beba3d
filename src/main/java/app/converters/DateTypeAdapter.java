/*
 * Converts Date values to and from their string form through DateConverters, mapping null both
 * ways; both the read and the write lock on the adapter instance.
 */
package app.converters;

import java.util.Date;

import p5.n_2;
import p5.q_2;
import p5.u_2;

public final class DateTypeAdapter extends n_2 {
	@Override
	public final Object a(q_2 reader) {
		synchronized (this) {
			// token code 9: the next value is a JSON null
			if (reader.F() == 9) {
				reader.B();
				return null;
			} else {
				return DateConverters.parseDate(reader.E());
			}
		}
	}

	@Override
	public final void d(u_2 writer, Object value) {
		Date date = (Date) value;
		synchronized (this) {
			if (date == null) {
				writer.z();
			} else {
				writer.N(DateConverters.formatDate(date));
			}
		}
	}
}
