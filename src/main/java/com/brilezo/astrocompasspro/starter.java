package com.brilezo.astrocompasspro;

/**
 * The starter module. It holds no process globals and no service work in this program.
 */
public class starter {
/**
 * There is nothing to set up, and it returns an empty string like every sub here.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
