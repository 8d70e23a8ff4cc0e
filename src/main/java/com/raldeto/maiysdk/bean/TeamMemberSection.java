package com.raldeto.maiysdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One section of the team member list: the owner, the admins, or the members under one letter.
 */
public class TeamMemberSection implements Serializable {
    /**
     * Which kind of section this is; title is the heading shown above the section's members.
     */
    public String type;
    public String title;
    public List<MemberDTO> members;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<MemberDTO> getMembers() {
        return members;
    }

    /**
     * One member as listed in a section; only the nickname is read.
     */
    public static class MemberDTO implements Serializable {
        public String nick;

        public String getNick() {
            return nick;
        }
    }
}
