/*
 * Holds a department's id and name as strings, with plain getters and setters and no checks.
 */
package com.branelix.yimengzhilian.bean;

public class DepartmentBean {
    private String deptId;
    private String deptName;

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
