/*
 * Gson body of a manager. The role sits under role_data and is null when the server sends none.
 */
package com.example.yelomerchantappp.home.model.managerData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ManagerData {

    @SerializedName("role_data")
    @Expose
    private RoleData roleData;

    public RoleData getRoleData() {
        return roleData;
    }

}
