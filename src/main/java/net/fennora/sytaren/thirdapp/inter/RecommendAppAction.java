package net.fennora.sytaren.thirdapp.inter;

public interface RecommendAppAction {
}
