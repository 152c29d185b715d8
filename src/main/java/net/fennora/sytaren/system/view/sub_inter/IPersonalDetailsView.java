package net.fennora.sytaren.system.view.sub_inter;

public interface IPersonalDetailsView {
}
