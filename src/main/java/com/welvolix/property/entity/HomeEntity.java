/*
 * An empty class with no fields or methods, so it carries no data.
 */
package com.welvolix.property.entity;

public class HomeEntity {
}
