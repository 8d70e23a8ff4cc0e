/*
 * Round-trips a chat message through Java object serialization and checks that a nested list
 * entry's body comes back intact. This needs both the message and its ListBean to be serializable.
 */
package com.raldeto.maiysdk.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class MlChatMessageTest {

    @Test
    public void aMessageWithItsListSurvivesSerialization() throws Exception {
        MlChatMessage message = new MlChatMessage();
        message.list = new ArrayList<>();
        message.list.add(new MlChatMessage.ListBean());
        message.list.get(0).body = "你好";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(message);
        // Reading from the written bytes gives a separate object, so the assertion checks what
        // went through the stream rather than the original reference.
        MlChatMessage copy = (MlChatMessage) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("你好", copy.list.get(0).body);
    }
}
