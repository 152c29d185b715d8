package net.fennora.sytaren.system.fragment.personal;

public class PersonalMessageDetailFragment {
}
