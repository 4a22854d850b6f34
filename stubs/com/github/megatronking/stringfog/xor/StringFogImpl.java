// Stand-in for StringFog's XOR decoder (String API): decodes nothing, hands back what it is given.
package com.github.megatronking.stringfog.xor;

public class StringFogImpl {

    /**
     * The key is ignored here, while StringFog's XOR implementation Base64-decodes the data and
     * XORs it with the key's bytes.
     */
    public String decrypt(String data, String key) {
        return data;
    }
}
