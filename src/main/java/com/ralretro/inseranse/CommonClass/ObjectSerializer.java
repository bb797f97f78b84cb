package com.ralretro.inseranse.CommonClass;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/*** Serializes objects to and from strings, e.g. for storing them in shared preferences.*/
 public class ObjectSerializer {
    /*** Decodes bytes from an ASCII-optimized string (two letters 'a'..'p' per byte).*/
    public static byte[] decodeBytes(String chars) {
        // Each byte takes two characters, so an odd-length string throws at charAt(i + 1) on the
        // last step.
        byte[] bytes = new byte[chars.length() / 2];

        for (int i = 0; i < chars.length(); i += 2) {
            char top = chars.charAt(i);
            char bottom = chars.charAt(i + 1);

            // Letters outside 'a'..'p' are not rejected and give wrong bytes. "dm" gives (3 << 4)
            // + 12 = 0x3C.
            bytes[i / 2] = (byte) (((top - 'a') << 4) + (bottom - 'a'));
        }

        return bytes;
    }

    /**Deserializes an encoded String to an Object.*/
    public static Object deserialize(String str) throws IOException, ClassNotFoundException {
        // Mirrors serialize(null) returning "", so an empty stored value reads back as null.
        if (str == null || str.length() == 0) {
            return null;
        }

        ByteArrayInputStream arrayIn = new ByteArrayInputStream(decodeBytes(str));
        ObjectInputStream objectIn = new ObjectInputStream(arrayIn);
        /**Now get our object back.*/
        return objectIn.readObject();
    }

    /*** Encodes bytes using an ASCII-optimized form (two letters 'a'..'p' per byte).*/
    public static String encodeBytes(byte[] bytes) {
        StringBuffer strBuf = new StringBuffer();

        for (int i = 0; i < bytes.length; i++) {
            // The & 0xF drops sign extension: (byte) 0xF0 >> 4 is -1, masked to 15, giving 'p'.
            strBuf.append((char) (((bytes[i] >> 4) & 0xF) + ('a')));
            strBuf.append((char) (((bytes[i]) & 0xF) + ('a')));
        }

        return strBuf.toString();
    }

    /**Serializes an object to an encoded String.*/
    public static String serialize(Serializable obj) throws IOException {
        if(obj == null){
            return "";
        }

        ByteArrayOutputStream arrOut = new ByteArrayOutputStream();
        ObjectOutputStream serializer = new ObjectOutputStream(arrOut);
        serializer.writeObject(obj);
        // Closing flushes buffered data; reading arrOut before this would miss the tail.
        serializer.close();

        return encodeBytes(arrOut.toByteArray());
    }

}
