/*
 * Names a machine by id and marks whether it is selected; the constructor sets all three public
 * fields.
 */
package com.eldevik.treadmill.data.entity.home;

public class MachineBean {
    public String machine_name;
    public int machine_id;
    /**
     * The flag is public and can be changed after construction.
     */
    public boolean is_select;

    public MachineBean(String machineName, int machineId, boolean isSelect) {
        machine_name = machineName;
        machine_id = machineId;
        is_select = isSelect;
    }
}
