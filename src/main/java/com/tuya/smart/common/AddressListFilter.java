package com.tuya.smart.common;

import java.util.ArrayList;
import java.util.List;

public class AddressListFilter extends MeshPduSender {

    private static final int DEFAULT_TYPE = 0x01;

    private final List<MeshAddress> addresses = new ArrayList<>();

    /**
     * Set up the PDU generator for a list filter message.
     *
     * @param addresses Group and/or unicast addresses to set up in the list
     */
    public AddressListFilter(List<MeshAddress> addresses) throws IllegalArgumentException {
        // The caller's list is copied, so later changes to it do not affect this filter; a null
        // list throws here.
        this.addresses.addAll(addresses);
    }

    /**
     * @throws IllegalArgumentException If the address list is empty
     */
    @Override
    public byte[] buildPdu() {
        // Make sure we have some addresses
        if (addresses.isEmpty()) {
            // Emptiness is checked only when the PDU is built, not at construction.
            throw new IllegalArgumentException("Address list cannot be empty!");
        }

        // Create the parameters, two bytes per address
        int length = addresses.size() * 2;
        byte[] mParameters = new byte[length];
        int count = 0;
        for (MeshAddress addressArray : addresses) {
            // Copy each address to the parameters array, byte order swapped
            mParameters[count] = addressArray.buildPdu()[1];
            mParameters[count + 1] = addressArray.buildPdu()[0];
            count += 2;
        }
        return mParameters;
    }

    @Override
    public int getType() {
        return DEFAULT_TYPE;
    }
}
