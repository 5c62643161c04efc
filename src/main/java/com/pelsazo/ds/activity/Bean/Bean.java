package com.pelsazo.ds.activity.Bean;

import java.util.LinkedHashMap;

/**
 * Common base of the call-centre row classes stored with ORMLite (CTI, Contact, Customer, Record,
 * User): fildNames maps a field's name to its display label, in the order the subclass registers
 * them.
 */
public class Bean {
    public LinkedHashMap<String, String> fildNames = new LinkedHashMap<>();
}
