/*
 * Empty class declaring no fields, methods or constructors of its own.
 */
package com.welvolix.property.api.entity.complain;

public class dsfasd {
}
