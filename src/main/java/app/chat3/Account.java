/*
 * Holds an account's id, email, name, avatar URL and plan as immutable strings, with value-based
 * equality, hashing and a readable toString over all five fields.
 */
package app.chat3;

import kotlin.jvm.internal.Intrinsics;

public final class Account {
    /**
     * This is the only field that hashCode allows to be null; a null avatarUrl adds 0 to the hash.
     */
    public final String avatarUrl;
    public final String email;
    public final String id;
    public final String name;
    public final String plan;

    public Account(String id, String email, String name, String avatarUrl, String plan) {
        this.id = id;
        this.email = email;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.plan = plan;
    }

    /**
     * Compares id, email, name, avatarUrl and plan in turn, each with a null-tolerant check, and
     * returns false at the first field that differs.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Account)) {
            return false;
        }
        Account account = (Account) other;
        if (!Intrinsics.areEqual(this.id, account.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, account.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, account.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatarUrl, account.avatarUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.plan, account.plan)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode directly on id, email, name and plan, so a null in any of them throws
        // NullPointerException here even though equals accepts nulls.
        int result = this.id.hashCode();
        result = result * 31 + this.email.hashCode();
        result = result * 31 + this.name.hashCode();
        result = result * 31 + (this.avatarUrl == null ? 0 : this.avatarUrl.hashCode());
        return result * 31 + this.plan.hashCode();
    }

    @Override
    public final String toString() {
        return "Account(id=" + this.id + ", email=" + this.email + ", name=" + this.name + ", avatarUrl=" + this.avatarUrl + ", plan=" + this.plan + ")";
    }
}
