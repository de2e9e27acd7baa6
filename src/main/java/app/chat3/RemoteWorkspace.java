/*
 * Value describing a workspace: id, optional name, lists of roots, permissions and tools, and a
 * revision string, with equals, hashCode and toString over all six fields.
 */
package app.chat3;

import java.util.List;
import java.util.Objects;

public final class RemoteWorkspace {
    public final String id;
    public final String name;
    /**
     * roots, permissions and tools are typed Object, but they only ever hold the Lists passed to
     * the constructor, so equals uses List equality: the same elements in the same order.
     */
    public final Object roots;
    public final Object permissions;
    public final Object tools;
    public final String revision;

    public RemoteWorkspace(String id, String name, List roots, List permissions, List tools, String revision) {
        this.id = id;
        this.name = name;
        this.roots = roots;
        this.permissions = permissions;
        this.tools = tools;
        this.revision = revision;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteWorkspace)) {
            return false;
        }
        RemoteWorkspace remoteWorkspace = (RemoteWorkspace) obj;
        // Only name may be null; the other five fields are dereferenced directly here and in
        // hashCode.
        return this.id.equals(remoteWorkspace.id) && Objects.equals(this.name, remoteWorkspace.name) && this.roots.equals(remoteWorkspace.roots) && this.permissions.equals(remoteWorkspace.permissions) && this.tools.equals(remoteWorkspace.tools) && this.revision.equals(remoteWorkspace.revision);
    }

    @Override
    public int hashCode() {
        // Each field after id is added once the running total has been multiplied by 31, ending
        // with revision.
        return this.revision.hashCode() + ((this.tools.hashCode() + ((this.permissions.hashCode() + ((this.roots.hashCode() + B.p_2.c(this.id.hashCode() * 31, 31, this.name)) * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("RemoteWorkspace(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", roots=");
        builder.append(this.roots);
        builder.append(", permissions=");
        builder.append(this.permissions);
        builder.append(", tools=");
        builder.append(this.tools);
        builder.append(", revision=");
        return B.p_2.k(builder, this.revision, ")");
    }
}
