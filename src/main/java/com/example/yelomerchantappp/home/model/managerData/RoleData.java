package com.example.yelomerchantappp.home.model.managerData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A manager's role; Serializable because ProfileDetailActivity gets it in an Intent.
 */
public class RoleData implements Serializable {

    @SerializedName("role_id")
    @Expose
    private int roleId;
    @SerializedName("role_name")
    @Expose
    private String roleName;

}
