/*
 * Declares an empty public class with no fields or methods.
 */
package com.welvolix.property.ui.block;

public class fdsaf {
}
