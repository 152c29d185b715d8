/*
 * Holds one permission entry for a list: its id, name, description, status, optional icon resource
 * and list position. Only status and position have setters. Position starts at 0, and icon is 0
 * when the constructor without an icon is used.
 */
package unnamed;

public class Permission {
    public String name; // 名称
    public String describe; // 描述

    public int status; // 状态
    public int id; // 唯一标识
    public int icon; // 图标
    public int position; // 在列表中的位置

    /**
     * 不带图标的构造方法
     *
     * @param id       唯一标识ID
     * @param name     名称
     * @param describe 描述
     */
    public Permission(int id, String name, String describe, int status) {
        // Leaves icon and position at 0.
        super();
        this.name = name;
        this.describe = describe;
        this.status = status;
        this.id = id;
    }

    /**
     * 带图标的构造方法
     *
     * @param id       唯一标识ID
     * @param name     名称
     * @param describe 描述
     */
    public Permission(int id, String name, String describe, int status, int icon) {
        super();
        this.name = name;
        this.describe = describe;
        this.status = status;
        this.id = id;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public String getDescribe() {
        return describe;
    }

    public String getName() {
        return name;
    }
    
    public int getIcon() {
		return icon;
	}

    public int getPosition() {
        return position;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Prints every field under the SqPermission label, such as SqPermission{name='x',
     * describe='y', status=1, id=2, icon=0, position=0}.
     */
    @Override
    public String toString() {
        return "SqPermission{" +
                "name='" + name + '\'' +
                ", describe='" + describe + '\'' +
                ", status=" + status +
                ", id=" + id +
                ", icon=" + icon +
                ", position=" + position +
                '}';
    }
}
