/*
 * Reflects over R's nested classes and checks that every field is a public static int whose id has
 * the package byte 0x7f, a type byte shared within its class but distinct between classes, and a
 * value used nowhere else.
 */
package com.selrivio.workSiteTracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

  @Test
  public void idsFollowAndroidLayout() throws Exception {
    Set<Integer> ids = new HashSet<>();
    Set<Integer> types = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Integer typeByte = null;
      for (Field field : type.getDeclaredFields()) {
        String name = type.getSimpleName() + "." + field.getName();
        int modifiers = field.getModifiers();
        assertTrue(name, Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers)
            && field.getType() == int.class);
        int id = field.getInt(null);
        // Bits 16 to 23 hold the type byte, so 0x7f030001 gives 0x03.
        int idType = (id >> 16) & 0xff;
        assertEquals(name + " package", 0x7f, id >>> 24);
        // The first field of each class fixes the type byte that its siblings must match.
        if (typeByte == null) {
          typeByte = idType;
          assertTrue(name + " type shared", types.add(typeByte));
        }
        assertEquals(name + " type", (int) typeByte, idType);
        assertTrue(name + " repeats", ids.add(id));
      }
    }
    assertTrue("no ids found", !ids.isEmpty());
  }
}
