/*
 * Turns a method name and a parameter string into length-prefixed bytes and back. pack writes each
 * field as a five-digit ASCII length followed by its bytes, and decode reads two fields in that
 * format. Parameters may be compressed; with useRsa they are also DES-encrypted under a
 * per-instance session key. encode then adds that key, RSA-encrypted with
 * CodecConstants.PUBLIC_KEY, as a middle field. decode decrypts with the same stored key, so
 * replies must be read by the same codec instance that sent the request.
 */
package elvilia;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Locale;

import javax.crypto.Cipher;

public final class RsaMessageCodec {
    // 密钥
    public String key;
    // 是否使用密钥进行加密
    public boolean useRsa;

    public RsaMessageCodec(boolean useRsa) {
        this.useRsa = useRsa;
        // The session key is fixed for the life of this instance and serves both to encrypt
        // outgoing parameters and to decrypt replies.
        this.key = SessionKeys.newKey();
    }

    /**
     * 编码
     */
    public final EncodedMessage encode(RequestMessage request, boolean compress) {
        // 函数名
        byte[] data = request.method.getBytes();
        // 参数
        byte[] args = request.params.getBytes();

        // 压缩
        if (compress) {
            try {
                args = Compressor.compress(args);
            } catch (Exception e) {
                // When compression fails, the raw args are sent and the message reports compressed
                // false, so decode will not try to decompress them.
                compress = false;
            }
        }

        // 密钥加密
        if (useRsa) {
            String sessionKey = this.key;
            String publicKey = CodecConstants.PUBLIC_KEY;
            ByteArrayOutputStream output = null;
            byte[] encryptedKey = null;
            try {
                X509EncodedKeySpec spec = new X509EncodedKeySpec(Base64Coder.decode(publicKey));
                PublicKey rsaKey = KeyFactory.getInstance("RSA").generatePublic(spec);
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.ENCRYPT_MODE, rsaKey);
                byte[] plain = sessionKey.getBytes("UTF-8");
                int blockSize = cipher.getBlockSize();
                output = new ByteArrayOutputStream();
                // 按块加密
                for (int i = 0; i < plain.length; i += blockSize) {
                    // Encrypts the key bytes in blockSize chunks, the last chunk taking the
                    // remainder; e.g. 24 bytes with a block size of 16 become chunks 0–15 and
                    // 16–23, each encrypted separately and appended.
                    output.write(cipher.doFinal(plain, i,
                            plain.length - i < blockSize ? plain.length - i : blockSize));
                }
                // On any failure above, encryptedKey stays null. pack then fails on that element,
                // catches the error and returns null, so the message carries null data.
                encryptedKey = output.toByteArray();
            } catch (Exception e) {
            } finally {
                if (output != null) {
                    try {
                        output.close();
                    } catch (IOException ignore) {
                    }
                }
            }
            // With RSA the packet has three fields: method name, encrypted session key,
            // DES-encrypted args. Without RSA it has two.
            data = pack(data, encryptedKey, DesCipher.encrypt(this.key, args));
        } else {
            data = pack(data, args);
        }

        return new EncodedMessage(compress, data);
    }


    /**
     * 解码
     */
    public final RequestMessage decode(EncodedMessage message) {
        ByteArrayInputStream input = null;
        String method = null;
        String params = null;
        try {
            // 输入流
            input = new ByteArrayInputStream(message.data);

            // 函数名
            int length = 0;
            // Reads the five-byte ASCII length that pack writes before each field, e.g. "00005"
            // followed by a five-byte name.
            byte[] buffer = new byte[5];
            input.read(buffer);
            length = Integer.parseInt(new String(buffer));
            buffer = new byte[length];
            input.read(buffer);
            method = new String(buffer);

            // 参数
            buffer = new byte[5];
            input.read(buffer);
            length = Integer.parseInt(new String(buffer));
            // A zero length leaves params null; a message with only a method name still decodes.
            if (length > 0) {
                buffer = new byte[length];
                input.read(buffer);

                // 解密
                if (useRsa) {
                    // Decrypts before decompressing, the reverse of encode, which compresses first
                    // and encrypts after.
                    buffer = DesCipher.decrypt(this.key, buffer);
                }

                // 解压
                if (message.compressed) {
                    buffer = Compressor.decompress(buffer);
                }

                // 数据
                params = new String(buffer);
            }
        } catch (Exception e) {
            // Any parse, decrypt or decompress error clears both fields, so the caller gets null
            // instead of a partial message.
            method = null;
            params = null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception ignore) {
                }
            }
        }
        // Returns null only when both method and params are null.
        if (method != null || params != null) {
            return new RequestMessage(method, params);
        }


        return null;
    }

    /**
     * Concatenates the arrays, each preceded by its length as five zero-padded ASCII digits; e.g.
     * "login" and "abc" become "00005login00003abc". No arguments returns null, and any exception,
     * including a null element, also returns null.
     */
    public static byte[] pack(byte[]... each) {
        if (each.length == 0) {
            return null;
        }
        byte[] data = null;
        ByteArrayOutputStream arrBufOutStream = null;
        DataOutputStream bufOutStream = null;
        try {
            arrBufOutStream = new ByteArrayOutputStream();
            bufOutStream = new DataOutputStream(arrBufOutStream);

            int len = 0;
            for (int i = 0; i < each.length; i++) {
                len = each[i].length;
                bufOutStream.write(String.format(Locale.US,
                        "%05d", len).getBytes());
                bufOutStream.write(each[i]);
            }

            // 输出
            bufOutStream.flush();
            data = arrBufOutStream.toByteArray();

        } catch (Exception ignore) {
        } finally {

            if (arrBufOutStream != null) {
                try {
                    arrBufOutStream.close();
                } catch (Exception ignore) {
                }
            }
            if (bufOutStream != null) {
                try {
                    bufOutStream.close();
                } catch (Exception ignore) {
                }
            }
        }
        return data;
    }

}
