/*
 * Three distinct string constants, inherited as fields by any class that implements this
 * interface.
 */
package com.welvolix.property.easyphotopicker;

public interface BundleKeys {

    String PUBLIC_TEMP = "pl.aprilapps.public_temp";

    String FOLDER_NAME = "pl.aprilapps.folder_name";

    String FOLDER_LOCATION = "pl.aprilapps.folder_location";

}
