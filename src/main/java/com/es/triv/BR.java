/*
 * Holds int constants that this module's data-binding classes use as variable ids.
 */
package com.es.triv;

/**
 * Ids of the data-binding variables of this module's layouts. None declares a variable, so only
 * _all, which stands for every variable at once, exists.
 */
public class BR {
  public static final int _all = 0;
}
