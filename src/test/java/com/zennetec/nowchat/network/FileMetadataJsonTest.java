package com.zennetec.nowchat.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import org.junit.Test;

/**
 * A chat file attachment as the chat service sends it, read through the Moshi adapter generated
 * for it: the "name" and "value" keys land in the file name and URI, unknown keys are skipped,
 * and a message without the file's URI is refused rather than read half empty.
 */
public class FileMetadataJsonTest {

    private final JsonAdapter<FileMetadata> adapter = new Moshi.Builder().build().adapter(FileMetadata.class);

    @Test
    public void chatFileAttachmentIsReadByItsJsonNames() throws Exception {
        FileMetadata file = adapter.fromJson("{\"name\":\"invoice.pdf\",\"value\":\"https://acme.example/sys_attachment.do?sys_id=f1\","
                + "\"type\":\"application/pdf\",\"fileSize\":\"2048\",\"mediaId\":\"m1\",\"uploadedBy\":\"agent\"}");

        assertEquals("invoice.pdf", file.getFileName());
        assertEquals("https://acme.example/sys_attachment.do?sys_id=f1", file.getFileUri());
        assertEquals("application/pdf", file.getType());
        assertEquals("2048", file.getFileSize());
        assertEquals("m1", file.getMediaId());
        assertNull(file.getFileUploadMode());

        assertThrows(JsonDataException.class, () -> adapter.fromJson("{\"name\":\"invoice.pdf\"}"));
    }
}
