/*
 * Reads each nested R class by reflection and checks that every id has top byte 0x7f, one type
 * byte per class unlike other classes, and no repeats across classes.
 */
package io.torralor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsBelongToTheAppAndAreTypedAndUnique() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (String name : new String[] {"drawable", "mipmap", "xml", "color", "string", "layout", "style"}) {
            Field[] fields = Class.forName("io.torralor.app.R$" + name).getFields();
            assertTrue(name, fields.length > 0);
            // Shift binds before the mask, so 0x7f020001 becomes 0x7f02 then 0x02; the first field
            // fixes the type for its whole class.
            int type = fields[0].getInt(null) >>> 16 & 0xff;
            assertTrue(name + " shares its type", types.add(type));
            for (Field field : fields) {
                int id = field.getInt(null);
                assertEquals(field.getName(), 0x7f, id >>> 24);
                assertEquals(field.getName(), type, id >>> 16 & 0xff);
                assertTrue(field.getName() + " repeats", ids.add(id));
            }
        }
    }
}
